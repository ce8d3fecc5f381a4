/*
 * Abstract AWT panel whose painting goes through the subclass's drawView, either straight to the
 * screen or through an off-screen image that is reused while the panel size stays the same. Redraw
 * requests become dirty rectangles that schedule a repaint. Named values (indices 1 to 3:
 * background, foreground, font) are read and written through one resource map shared by every
 * instance. setValues converts a list, applies it through setValuesConverted, then warns about
 * each entry that failed conversion or was never applied.
 */
package fennelix.mct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;

public abstract class MlPanel extends Panel {
	//========================================================================
	//   Object creation
	//========================================================================

	MlPanel()
	{
		// Must run before the next line reads the shared map, or the first panel would get a null
		// resource map.
		initResourceMap();
		_resourceMap = _panelResMap;
	}

	public void setComponentFont(java.awt.Font font)
	{
		super.setFont(font);
	}

	public void setComponentBackground(java.awt.Color color) 
	{
		super.setBackground(color);
	}
	
	//========================================================================
	//   Add Components, and force repainting
	//========================================================================

	/**
	* Adds a component with a string name through Panel's add() method,
	* bypassing any add() overrides in subclasses
	*/
	public Component addStringComponent(String name, Component component)
	{
		return super.add(name, component);
	}

	/**
	* In its present form, draw() simply draws the whole panel, rather than
	* just a quick update.
	*/
	public void draw()
	{
		// Marks the whole panel dirty, so a 200x100 panel queues Rectangle(0,0,200,100).
		addDirtyRect(new Rectangle(0,0,size().width,size().height));
	}

	//========================================================================
	//   Buffering
	//========================================================================

	private void _sizeBufferImage()
	{
		Dimension d = size();

		// Clamps each side to at least 1 so a panel that has not been laid out yet still gets an
		// image.
		if (d.width < 1) { 
			d.width = 1;
		}
		if (d.height < 1) {
			d.height = 1;
		}
		// Keeps the existing image and Graphics when the size is unchanged, so a new buffer is
		// made only after a resize.
		if (_bufferImage != null && _bufferWidth == d.width &&
								_bufferHeight == d.height) {
			return;
		}
		_bufferImage = createImage(d.width, d.height);
		// createImage returns null while the panel is not displayable, and the previous buffer and
		// sizes are then left as they were.
		if (_bufferImage == null)
			return;
		_bufferWidth = d.width;
		_bufferHeight = d.height;
		if (_bufferGC != null)
			_bufferGC.dispose();
		_bufferGC = _bufferImage.getGraphics();
	}

	public void setBuffered(boolean buffer)
	{
		_buffer = buffer;
	}

	public boolean getBuffered()
	{
		return _buffer;
	}

	public void update(Graphics g)
	{
		// Skips AWT's default background clear and goes straight to paint, which limits flicker.
		paint(g);
	}

	public void paint(Graphics g)
	{
		if (!_buffer)
		{
			// draw directly into the graphics context
			drawView(g, g.getClipRect());
			return;
		}

		_sizeBufferImage();
	
		// Draw into the off-screen buffer, then copy it to the screen
		drawView(_bufferGC, g.getClipRect());
		// The whole buffer is copied, but drawView only redrew the clip area, so the rest shows
		// what the buffer already held.
		g.drawImage(_bufferImage, 0, 0, this);
	}

	public abstract void drawView(Graphics g, Rectangle bounds);

	protected void addDirtyRect(Rectangle r)
	{
		// Asks AWT to repaint within 30 ms, which lets nearby requests merge into one paint.
		repaint(30, r.x, r.y, r.width, r.height);
	}

	//
	// Resources stuff
	//
	// The resource map is created once and shared by all instances.
	//

	private static synchronized void initResourceMap()
	{
		// Being synchronized, this creates the shared map once even when panels are built on
		// several threads.
		if (_panelResMap != null)
				return;
	
		_panelResMap = new MlResourceMap();
	}

	public void setValues(MlResources resources)
	{
		_resourceMap.convert(resources);
		MlResource res;
		int i;
	
		// Reset the "applied" field in all resource values
		int resources_cnt = resources.getCount();
		// Clears flags left by an earlier call, so only this call's applications count.
		for (i = 0; i < resources_cnt; i++)
			resources.getResource(i).applied = false;
	
		// Apply given values
		setValuesConverted(resources);
	
		// Complain about unconverted or unapplied resources
		resources_cnt = resources.getCount();
		for (i = 0; i < resources_cnt; i++) {
			res = resources.getResource(i);
			// A failed conversion is reported in place of an unapplied entry.
			if (!res.converted)
				warning("setValues(): conversion failed for " + res.name);
			else if (!res.applied)
				warning("setValues(): " + res.name + " was never applied");
		}
	}

	protected void setValuesConverted(MlResources resources)
	{
		MlResource res;
	
		int cnt = resources.getCount();
		for (int i = 0; i < cnt; i++) {
			res = resources.getResource(i);
			// Indices other than 1 to 3 are left unapplied here and trigger a warning, unless an
			// override sets applied.
			if (res.index == 1) {
				this.setBackground((Color)res.value);
				res.applied = true;
			} else if (res.index == 2) {
				this.setForeground((Color)res.value);
				res.applied = true;
			} else if (res.index == 3) {
				this.setFont((Font)res.value);
				res.applied = true;
			}
		}
	}

	//
	// Get a resource value by its index
	//
	public Object getValueByIndex(int resourceIndex) {
		Object value = null;
		// An unknown index falls through and returns null.
		switch (resourceIndex) {
			case 1:
				value = this.getBackground();
				break;
			case 2:
				value = this.getForeground();
				break;
			case 3:
				value = this.getFont();
				break;
		}
		return value;
	}
	
	public boolean getBooleanValue(String key) {
		Object value = getValue(key);
		if (value instanceof Boolean) {
			return ((Boolean)value).booleanValue();
		} else {
			warning("getBooleanValue: "+key+" is not an Boolean type");
			// Non-Boolean or unknown keys yield false, which looks the same as a stored false.
			return false;
		}
	}
	
	public int getIntValue(String key) {
		Object value = getValue(key);
		if (value instanceof Integer) {
			return ((Integer)value).intValue();
		} else {
			warning("getIntValue: "+key+" is not an Integer type");
			// A stored -1 cannot be told apart from this error result.
			return -1;
		}
	}
	
	public Object getValue(String key) {
		MlResource res = _resourceMap.lookupByName(key);
		if (res != null) {
			return getValueByIndex(res.index);
 		} else {
			warning("getValue(): Unknown resource "+key);
			return null;
		}
	}
	
	public void setValue(String key, boolean value) {
		setValue(key, new Boolean(value));
	}
	
	public void setValue(String key, int value) {
		setValue(key, new Integer(value));
	}	
	
	public void setValue(String key, Object value) {
		MlResources r = new MlResources();
		// A one-entry list reuses setValues' conversion and its warnings.
		r.add(key, value);
		setValues(r);
	}


	// Error routine
	public void warning(String msg)
	{
		System.out.println(getClass() + ": warning: " + msg);
	}

	//========================================================================
	//
	//   Private variables
	//
	//========================================================================

	// Buffering
	private boolean _buffer = false;
	private Image _bufferImage;
	private int _bufferWidth;
	private int _bufferHeight;
	private Graphics _bufferGC;

	private static MlResourceMap _panelResMap; // The static & shared class info
	/**
	 * Set to the shared map by the constructor.
	 */
	protected MlResourceMap _resourceMap;           // Info about this instance
}
