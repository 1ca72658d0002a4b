/* Stand-in for libmegjb.so, the billing SDK's native library that StartApplication loads:
   empty, so that System.loadLibrary("megjb") finds a library. */
