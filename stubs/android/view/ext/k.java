/* Stand-in for the satellite menu library's item click listener: told the id of the tapped item. */
package android.view.ext;

public interface k
{
	void a(int id);
}
