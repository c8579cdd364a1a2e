package app.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import M3.i_2;
import M3.j_2;
import M3.p_2;

/** Cookie jar that keeps cookies in memory, keyed by domain, path and name. */
public final class MemoryCookieJar implements j_2 {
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
  public java.util.List a(p_2 url) {
    ArrayList list;
    synchronized (this) {
      long now = System.currentTimeMillis();
      list = new ArrayList<>();
      for (Object value : (Iterable) cookies.values()) {
        i_2 cookie = (i_2) value;
        if (cookie.c > now && cookie.a(url)) {
          list.add(cookie);
        }
      }
    }
    return list;
  }

  @Override
  public void b(p_2 url, java.util.List cookies) {
    synchronized (this) {
      for (i_2 cookie : (List<i_2>) cookies) {
        this.cookies.put(cookie.d + "|" + cookie.e + "|" + cookie.a, cookie);
      }
    }
  }

  public synchronized void clear() {
    cookies.clear();
  }
}
