/*
 * The named values that every MlPanel knows: "background" (index 1) and "foreground" (2), both
 * Colors, and "font" (3), a Font. convert gives each entry of a list its index and a value of its
 * type, from a String (Color.decode, Font.decode) or an Integer RGB colour, or marks it unconverted.
 */
package fennelix.mct;

import java.awt.Color;
import java.awt.Font;

public class MlResourceMap {

	public MlResourceMap()
	{
		_entries.add("background", Color.class);
		_entries.add("foreground", Color.class);
		_entries.add("font", Font.class);
		for (int i = 0; i < _entries.getCount(); i++)
			_entries.getResource(i).index = i + 1;
	}

	public MlResource lookupByName(String name)
	{
		for (int i = 0; i < _entries.getCount(); i++) {
			if (_entries.getResource(i).name.equals(name))
				return _entries.getResource(i);
		}
		return null;
	}

	public void convert(MlResources resources)
	{
		for (int i = 0; i < resources.getCount(); i++) {
			MlResource res = resources.getResource(i);
			MlResource entry = lookupByName(res.name);
			Object value = (entry == null) ? null : _convertValue((Class)entry.value, res.value);
			res.converted = (value != null);
			res.index = res.converted ? entry.index : 0;
			if (res.converted)
				res.value = value;
		}
	}

	private Object _convertValue(Class type, Object value)
	{
		if (type.isInstance(value))
			return value;
		try {
			if (value instanceof String)
				return (type == Color.class) ? Color.decode((String)value) : Font.decode((String)value);
		} catch (NumberFormatException e) {
			return null;
		}
		if (value instanceof Integer && type == Color.class)
			return new Color(((Integer)value).intValue());
		return null;
	}

	private MlResources _entries = new MlResources();
}
