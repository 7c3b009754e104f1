/* Stand-in for the satellite menu library's item: an id and the drawable shown for it. */
package android.view.ext;

public class SatelliteMenuItem
{
	private final int id;
	private final int imgResourceId;

	public SatelliteMenuItem(int id, int drawableId)
	{
		this.id = id;
		this.imgResourceId = drawableId;
	}

	public int getId()
	{
		return id;
	}

	public int getImgResourceId()
	{
		return imgResourceId;
	}
}
