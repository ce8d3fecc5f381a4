/*
 * Adds a tab page under a name, with a label and an icon that serves as both the active and the
 * inactive image. The tab array grows by doubling when full. A non-null page is passed to the
 * layout manager and then added through addStringComponent, which skips any add override. A null
 * page still gets a tab but returns null.
 */
package fennelix.mct;

import java.awt.Component;
import java.awt.Image;
import java.awt.LayoutManager;

public class MlTabPanelFix extends MlTabPanel {

	// Adds a tab with the given page name, label and image
	public synchronized Component add(String name, String label, Image icon,
								Component component) {
		int i;
		MlTab tab = new MlTab(this);
		
		tab.pageComponent = component;
		tab.pageName = name;

		tab.setFont(getFont());
		tab.setLabel(label);
		tab.setImage(icon);
		tab.setInactiveImage(icon);

		if (_tabAllocCount < _tabCount + 1) {
			// Doubles the capacity when full, for example 4 tabs in 4 slots grows to 8, with the
			// existing tabs copied over.
			_tabAllocCount *= 2;
			MlTab[] tmp = new MlTab[_tabAllocCount];
			for (i = 0; i < _tabs.length; i++) {
				tmp[i] = _tabs[i];
			}
			_tabs = tmp;
		}
		_tabs[_tabCount++] = tab;

		invalidate();
		if (component == null)
			return null;
		else {
			LayoutManager lm = getLayout();
			if (lm != null)
				lm.addLayoutComponent(name, component);
			return addStringComponent(name, component);
		}
	}

}
