package unnamed;

/**
 * Where a payment was made: the address text and, when known, its coordinates.
 */
public final class LocationResult {
    public final String address;
    public final Double latitude;
    public final Double longitude;

    public LocationResult(String address, Double latitude, Double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
