/*
 * One tab of an MlTabPanel: the page it stands for, under its page name, and the font, label and
 * images that it measures and draws itself with. A tab without a font uses the panel's.
 */
package fennelix.mct;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class MlTab {

	public MlTab(MlTabPanel parent)
	{
		_parent = parent;
	}

	public void setFont(Font font)
	{
		_font = font;
	}

	public void setLabel(String label)
	{
		_label = label;
	}

	public void setImage(Image image)
	{
		_image = image;
	}

	public void setInactiveImage(Image image)
	{
		_inactiveImage = image;
	}

	private FontMetrics _metrics()
	{
		return _parent.getFontMetrics(_font != null ? _font : _parent.getFont());
	}

	// The image takes a square as high as the text, left of the label
	public int getWidth()
	{
		FontMetrics fm = _metrics();
		return fm.getHeight() + fm.stringWidth(_label) + 12;
	}

	// Draws the tab at x in a row of the given height, raised while current, and gives its width
	public int draw(Graphics g, int x, int height, boolean current)
	{
		FontMetrics fm = _metrics();
		int w = getWidth();
		int h = fm.getHeight();
		int y = (height - h) / 2 + 1;
		Image image = current ? _image : _inactiveImage;

		g.setColor(_parent.getBackground());
		g.fill3DRect(x, 2, w, height - 2, current);
		if (image != null)
			g.drawImage(image, x + 4, y, h, h, _parent);
		g.setColor(_parent.getForeground());
		g.setFont(fm.getFont());
		g.drawString(_label, x + h + 8, y + fm.getAscent());
		return w;
	}

	public Component pageComponent;
	public String pageName;

	private MlTabPanel _parent;
	private Font _font;
	private String _label;
	private Image _image;
	private Image _inactiveImage;
}
