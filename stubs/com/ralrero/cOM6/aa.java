// Stand-in for protobuf-java's MessageLite (and MessageLite.Builder), under the obfuscated name the
// com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

import java.io.IOException;

public interface aa {
  aa COm3();

  COm9_2 cOM6();

  COm9_2 LPT9();

  void lpT3(cON output) throws IOException;

  int coM1();

  an<? extends aa> lpt5();

  interface COm9_2 {
    aa COm3();

    aa Com2();

    aa nul();

    COm9_2 COM8(prn input, lpT1 extensionRegistry) throws IOException;
  }
}
