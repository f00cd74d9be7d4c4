// Part of the backend stand-in (see StubBackend): the basket count, which starts the session (its cookie) when the
// caller has none and reports the session's basket count.
package stub.backend;

final class SessionArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) {
        backend.handle("POST", "/rest/bean/sdg/commerce/basket/rest/ExternalRESTBasketCountService/getBasketCount",
                exchange -> {
                    Session session = backend.session(exchange, true);
                    StubBackend.send(exchange, 200, "{\"count\": " + session.basketCount + "}");
                });
    }
}
