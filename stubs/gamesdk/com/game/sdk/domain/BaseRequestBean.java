// Stand-in for the game SDK library: the empty request body; HttpParamsBuild adds the sign-in token to it.
package com.game.sdk.domain;

public class BaseRequestBean {
}
