// Stand-in for the B4A core runtime (anywheresoftware.b4a), written from the project's callers.
package anywheresoftware.b4a;

/** A class-module instance. */
public interface B4AClass {
	boolean IsInitialized();

	/** Superclass of the class modules: ba is created by the module's innerInitialize. */
	public static class ImplB4AClass implements B4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
