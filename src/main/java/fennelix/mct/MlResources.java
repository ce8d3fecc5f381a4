/*
 * An ordered list of named values (MlResource), as MlPanel.setValues takes them.
 */
package fennelix.mct;

import java.util.Vector;

public class MlResources {

	public void add(String name, Object value)
	{
		MlResource res = new MlResource();
		res.name = name;
		res.value = value;
		_list.addElement(res);
	}

	public int getCount()
	{
		return _list.size();
	}

	public MlResource getResource(int i)
	{
		return (MlResource)_list.elementAt(i);
	}

	private Vector _list = new Vector();
}
