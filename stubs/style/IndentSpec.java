// Stand-in for Compose UI text's TextIndent (first-line and rest-line indents as TextUnits).
package style;

public final class IndentSpec {
    public final long firstLine;
    public final long restLine;

    public IndentSpec(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
