// Part of the backend stand-in (see StubBackend): a profile's personal offers (offers/<profileId>.json, with their
// start and expiry dates), served to a caller that holds a session; a profile without a file has no offers.
package stub.backend;

final class OffersArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) {
        backend.handle("GET", "/api/customers/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/"); // "", api, customers, {profileId}, offers
            if (parts.length != 5 || !parts[4].equals("offers")) {
                StubBackend.send(exchange, 404, "");
            } else if (backend.session(exchange, false) == null) {
                StubBackend.send(exchange, 401, "{\"errors\": [{\"code\": \"401\", \"detail\": \"No session\"}]}");
            } else {
                String offers = StubBackend.data("offers/" + parts[3] + ".json");
                StubBackend.send(exchange, 200, offers == null ? "{\"data\": {}}" : offers);
            }
        });
    }
}
