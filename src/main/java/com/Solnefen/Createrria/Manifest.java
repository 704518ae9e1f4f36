/*
 * Holds the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.Solnefen.Createrria;

public final class Manifest {
	
	public static final class permission {
		public static final String C2D_MESSAGE="com.Solnefen.Createrria.permission.C2D_MESSAGE";
	}
}
