package unnamed;

public final class Point3 {
    public int x;
    public int y;
    public int z;
}
