package app.offline;

/**
 * Colors are held as packed long values. equals, hashCode and toString all cover the same five
 * fields, so they stay consistent.
 */
public final class ShellPaint {
   public final long base;
   public final long gold;
   public final long ink;
   public final boolean light;
   public final long primary;

   public ShellPaint(long base, long primary, long gold, long ink, boolean light) {
      this.base = base;
      this.primary = primary;
      this.gold = gold;
      this.ink = ink;
      this.light = light;
   }

   /**
    * Light mode passes half the fraction dark mode does: 0.07 against 0.14.
    */
   public final long resolveBaseColor() {
      float fraction;
      if (this.light) {
         fraction = 0.07F;
      } else {
         fraction = 0.14F;
      }

      return i0.D_2.n(this.base, this.primary, fraction);
   }

   /**
    * Derived from ink, whatever the method name says.
    */
   public final long resolveGoldColor() {
      return i0.o_2.b(0.62F, this.ink);
   }

   /**
    * Derived from gold, not from primary: 0.28 in light mode, 0.22 otherwise.
    */
   public final long resolvePrimaryColor() {
      return i0.o_2.b(this.light ? 0.28F : 0.22F, this.gold);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ShellPaint)) {
         return false;
      }
      ShellPaint other = (ShellPaint) o;
      long otherBase = other.base;
      if (!i0.o_2.c(this.base, otherBase)) {
         return false;
      }
      if (!i0.o_2.c(this.primary, other.primary)) {
         return false;
      }
      if (!i0.o_2.c(this.gold, other.gold)) {
         return false;
      }
      if (!i0.o_2.c(this.ink, other.ink)) {
         return false;
      }
      return this.light == other.light;
   }

   @Override
   public final int hashCode() {
      int seed = i0.o_2.h;
      int hash = u.c0_2.a(u.c0_2.a(u.c0_2.a(Long.hashCode(this.base) * 31, 31, this.primary), 31, this.gold), 31, this.ink);
      return Boolean.hashCode(this.light) + hash;
   }

   @Override
   public final String toString() {
      return "ShellPaint(base=" + i0.o_2.i(this.base) + ", primary=" + i0.o_2.i(this.primary) + ", gold=" + i0.o_2.i(this.gold) + ", ink=" + i0.o_2.i(this.ink) + ", light=" + this.light + ')';
   }
}
