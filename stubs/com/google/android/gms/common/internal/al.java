/* Stand-in for Google Play services' object helpers: null-safe equality and a "Name{field=value, ...}" string builder. */
package com.google.android.gms.common.internal;

public final class al
{
	public static boolean a(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public static Fields a(Object self)
	{
		return new Fields(self);
	}

	public static final class Fields
	{
		private final Object self;
		private final StringBuilder fields = new StringBuilder();

		Fields(Object self)
		{
			this.self = self;
		}

		public Fields a(String name, Object value)
		{
			if(fields.length() > 0)
			{
				fields.append(", ");
			}
			fields.append(name).append('=').append(value);
			return this;
		}

		@Override
		public String toString()
		{
			return self.getClass().getSimpleName() + "{" + fields + "}";
		}
	}
}
