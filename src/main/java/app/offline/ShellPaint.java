/*
 * Holds a theme's colours as packed long values plus a light-mode flag. Three methods derive
 * further colours from these: a surface colour from base and primary, a muted colour from ink and
 * a border colour from gold. Equality, hashing and the string form go through helper calls for
 * every colour field instead of handling the raw longs directly.
 */
package app.offline;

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

   public final long surface() {
      float fraction;
      if (this.light) {
         // The fraction depends only on the mode: 0.07 when light and 0.14 otherwise. It is passed
         // along with base and primary.
         fraction = 0.07F;
      } else {
         fraction = 0.14F;
      }

      return i0.D_2.n(this.base, this.primary, fraction);
   }

   /**
    * Muted content colour: ink at 62% alpha.
    */
   public final long mutedContent() {
      return i0.o_2.b(0.62F, this.ink);
   }

   /**
    * Border colour, derived from gold: 0.28 alpha in light mode, 0.22 otherwise.
    */
   public final long border() {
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
      // All four colours and the flag must match. hashCode folds in the same five fields, so equal
      // objects produce equal hashes.
      return this.light == other.light;
   }

   @Override
   public final int hashCode() {
      int seed = i0.o_2.h;
      int hash = u.c0_2.a(u.c0_2.a(u.c0_2.a(Long.hashCode(this.base) * 31, 31, this.primary), 31, this.gold), 31, this.ink);
      // The light flag's hash is added last, on top of the value built from the four colours.
      return Boolean.hashCode(this.light) + hash;
   }

   @Override
   public final String toString() {
      return "ShellPaint(base=" + i0.o_2.i(this.base) + ", primary=" + i0.o_2.i(this.primary) + ", gold=" + i0.o_2.i(this.gold) + ", ink=" + i0.o_2.i(this.ink) + ", light=" + this.light + ')';
   }
}
