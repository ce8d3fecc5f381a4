/*
 * A panel of tab pages: a row of tabs along the top, drawn in drawView, and under it one page at a
 * time, a card of a CardLayout named by its page name. A mouse press on a tab makes it current and
 * shows its page.
 */
package fennelix.mct;

import java.awt.AWTEvent;
import java.awt.CardLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class MlTabPanel extends MlPanel {

	public MlTabPanel()
	{
		setLayout(new CardLayout());
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public Insets getInsets()
	{
		return new Insets(_rowHeight(), 0, 0, 0);
	}

	private int _rowHeight()
	{
		return getFontMetrics(getFont()).getHeight() + 8;
	}

	public void drawView(Graphics g, Rectangle bounds)
	{
		int height = _rowHeight();
		int x = 2;

		g.setColor(getBackground());
		g.fillRect(0, 0, size().width, size().height);
		for (int i = 0; i < _tabCount; i++)
			x += _tabs[i].draw(g, x, height, i == _current);
	}

	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getY() < _rowHeight()) {
			int x = 2;
			for (int i = 0; i < _tabCount; i++) {
				x += _tabs[i].getWidth();
				if (e.getX() < x) {
					_current = i;
					((CardLayout)getLayout()).show(this, _tabs[i].pageName);
					draw();
					break;
				}
			}
		}
		super.processMouseEvent(e);
	}

	protected MlTab[] _tabs = new MlTab[4];
	protected int _tabCount = 0;
	protected int _tabAllocCount = 4;
	private int _current = 0;
}
