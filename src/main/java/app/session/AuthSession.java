/*
 * Immutable value holding one login's access and refresh tokens, user id, phone and expiry time in
 * seconds. Equality, hashing and the text form all cover exactly these five fields, so two
 * separately loaded sessions can be compared by content.
 */
package app.session;

import A1.f0_2;

import kotlin.jvm.internal.Intrinsics;

/** Authenticated session data. */
public final class AuthSession {
  public final String accessToken;
  public final String refreshToken;
  public final String userId;
  public final String phone;
  public final long expiresAtSeconds;

  public AuthSession(String accessToken, String refreshToken, String userId, String phone, long expiresAtSeconds) {
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.userId = userId;
    this.phone = phone;
    this.expiresAtSeconds = expiresAtSeconds;
  }

  @java.lang.Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthSession)) {
      return false;
    }
    AuthSession session = (AuthSession) other;
    // Intrinsics.areEqual treats two nulls as equal, so these fields are compared by content
    // without a separate null check.
    if (!Intrinsics.areEqual(accessToken, session.accessToken)) {
      return false;
    }
    if (!Intrinsics.areEqual(refreshToken, session.refreshToken)) {
      return false;
    }
    if (!Intrinsics.areEqual(userId, session.userId)) {
      return false;
    }
    if (!Intrinsics.areEqual(phone, session.phone)) {
      return false;
    }
    return expiresAtSeconds == session.expiresAtSeconds;
  }

  @java.lang.Override
  public final int hashCode() {
    // Built only from the fields that equals compares, so equal sessions always produce equal
    // hashes.
    int hash = f0_2.d(f0_2.d(f0_2.d(accessToken.hashCode() * 31, 31, refreshToken), 31, userId), 31, phone);
    return Long.hashCode(expiresAtSeconds) + hash;
  }

  @java.lang.Override
  public final String toString() {
    return "AuthSession(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ", userId=" + userId
        + ", phone=" + phone + ", expiresAtSeconds=" + expiresAtSeconds + ")";
  }
}
