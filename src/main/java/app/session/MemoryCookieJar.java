/*
 * Keeps an OkHttp client's cookies in memory only. Responses store each cookie under a
 * domain|path|name key, so a newer cookie replaces an older one with the same identity. Requests
 * receive every stored, unexpired cookie that matches the URL. Loading, saving and clear all lock
 * the same instance.
 */
package app.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Cookie jar that keeps cookies in memory, keyed by domain, path and name. */
public final class MemoryCookieJar implements CookieJar {
  public final LinkedHashMap cookies;

  public MemoryCookieJar(int mode) {
    switch (mode) {
      case 1:
        // access-ordered map
        cookies = new LinkedHashMap<>(0, 0.75F, true);
        return;
      default:
        cookies = new LinkedHashMap<>();
        return;
    }
  }

  @Override
  public java.util.List loadForRequest(HttpUrl url) {
    ArrayList list;
    synchronized (this) {
      long now = System.currentTimeMillis();
      list = new ArrayList<>();
      for (Object value : (Iterable) cookies.values()) {
        Cookie cookie = (Cookie) value;
        // Expired cookies are filtered out here but stay in the map until they are replaced or
        // cleared.
        if (cookie.expiresAt() > now && cookie.matches(url)) {
          list.add(cookie);
        }
      }
    }
    return list;
  }

  @Override
  public void saveFromResponse(HttpUrl url, java.util.List cookies) {
    synchronized (this) {
      for (Cookie cookie : (List<Cookie>) cookies) {
        this.cookies.put(cookie.domain() + "|" + cookie.path() + "|" + cookie.name(), cookie);
      }
    }
  }

  public synchronized void clear() {
    cookies.clear();
  }
}
