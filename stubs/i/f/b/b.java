// Stand-in for the HTTP client's cache modes (i.f.b.b), which no registry serves.
package i.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
