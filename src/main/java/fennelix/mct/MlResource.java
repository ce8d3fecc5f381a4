/*
 * One named value of an MlResources list: its name and value, the index that MlResourceMap.convert
 * gives it (0 while it names no known value), and whether it was converted and applied.
 */
package fennelix.mct;

public class MlResource {
	public String name;
	public Object value;
	public int index;
	public boolean converted;
	public boolean applied;
}
