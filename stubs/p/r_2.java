// Stand-in for AndroidX biometric's BiometricPrompt.PromptInfo.Builder (R8 name p.r_2): a title, b subtitle,
// c negative button text, d allowed authenticators (0 = the default); a() = build.
package p;

public final class r_2 {
    public static final class PromptInfo {
        public final CharSequence title;
        public final CharSequence subtitle;
        public final CharSequence negativeButtonText;
        public final int allowedAuthenticators;

        PromptInfo(CharSequence title, CharSequence subtitle, CharSequence negativeButtonText, int allowedAuthenticators) {
            this.title = title;
            this.subtitle = subtitle;
            this.negativeButtonText = negativeButtonText;
            this.allowedAuthenticators = allowedAuthenticators;
        }
    }

    public String a;
    public String b;
    public String c;
    public int d;

    /**
     * Checks nothing, whereas the library's build throws IllegalArgumentException when the title
     * or the negative button text is missing.
     */
    public PromptInfo a() {
        return new PromptInfo(a, b, c, d);
    }
}
