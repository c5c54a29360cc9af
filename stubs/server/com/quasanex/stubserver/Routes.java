// Stand-in for the platform's HTTP server: the routes of one area (one class per area, listed in StubServer.ROUTES).
package com.quasanex.stubserver;

public interface Routes {

    void register(StubServer s);

    /** Answers one endpoint: returns the reply body (StubServer.ok / StubServer.fail, or an HTML page starting with "<"). */
    interface Handler {
        String handle(Request r);
    }
}
