package com.quasanex.app.huov7.util;

import com.quasanex.app.huov7.model.PingNetEntity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

/**
 * Measures the network delay to a host as the time a TCP connection takes. The host is
 * "name" (port 80) or "name:port". Blocks: call it off the main thread.
 */
public class NetDelayUtil {

    /**
     * Connects pingCount times, each within the entity's timeout (seconds), and sets pingTime to
     * the average of the connects that succeeded ("12.3 ms"); pingTime stays empty when none did.
     * Each try is written to the result buffer.
     */
    public static PingNetEntity ping(PingNetEntity entity) {
        String host = entity.getHost();
        int port = 80;
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        double total = 0;
        int replies = 0;
        for (int i = 0; i < entity.getPingCount(); i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), entity.getTimeout() * 1000);
                double ms = (System.nanoTime() - start) / 1e6;
                total += ms;
                replies++;
                entity.getResultBuffer().append(String.format(Locale.US, "%s:%d time=%.1f ms\n", host, port, ms));
            } catch (IOException e) {
                entity.getResultBuffer().append(host).append(':').append(port).append(' ').append(e.getMessage()).append('\n');
            }
        }
        if (replies > 0) {
            entity.setPingTime(String.format(Locale.US, "%.1f ms", total / replies));
        }
        return entity;
    }
}
