// Stand-in for Firebase encoders' AtProtobuf value: the field's protobuf tag.
package I2;

public final class a_2 {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }
}
