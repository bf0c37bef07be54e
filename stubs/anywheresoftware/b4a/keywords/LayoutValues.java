// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords;

/** Screen size in pixels and the density (Scale). */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	/** Diagonal in inches: sqrt(Width^2 + Height^2) / (160 * Scale). */
	public double getApproximateScreenSize() {
		return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
	}
}
