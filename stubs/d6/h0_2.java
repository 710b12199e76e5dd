// Stand-in for a material selection holder: the selected position (-1 for none).
package d6;

public final class h0_2 {
    public final int type;
    public int selected = -1;

    public h0_2(int type) {
        this.type = type;
    }

    public void a(int position) {
        selected = position;
    }
}
