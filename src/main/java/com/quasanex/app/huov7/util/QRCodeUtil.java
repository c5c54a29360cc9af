package com.quasanex.app.huov7.util;

/**
 * 二维码工具类
 */
public class QRCodeUtil {
}
