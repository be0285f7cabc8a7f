package com.lormeria.vik.mycheete;

public final class Manifest {
   public static final class permission {
       /**
        * This value names the com.brirozo.tv1 package, not this class's package.
        */
       public static final String C2D_MESSAGE="com.brirozo.tv1.permission.C2D_MESSAGE";
   }
}
