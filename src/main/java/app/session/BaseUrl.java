/*
 * Rewrites a URL's origin from one system property while keeping its path. An unset or empty
 * property returns url unchanged; otherwise the property is joined with url's text from the first
 * slash after the scheme. Example: a url with path /v1/x gives the property plus /v1/x, and a url
 * with no slash after the host gives the property alone.
 */
package app.session;

/**
 * The one setting for where the backend and content API live. The code names their URLs
 * (`https://backend.example`, `https://api.example`); when the system property
 * `melvator.backend.url` is set, a URL's origin is replaced by it, so a run can point the app at
 * another server (the start and the tests point it at the backend stand-in).
 */
public final class BaseUrl {
    public static final String SETTING = "melvator.backend.url";

    private BaseUrl() {
    }

    public static String of(String url) {
        String base = System.getProperty(SETTING);
        if (base == null || base.isEmpty()) {
            return url;
        }
        // Without "://", indexOf gives -1, so the search for a slash starts at index 2.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
