// Stand-in for Firebase encoders' Protobuf annotation type (the key of a field's properties).
package I2;

public final class e_2 {
}
