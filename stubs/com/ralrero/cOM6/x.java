// Stand-in for protobuf-java's Message (and Message.Builder), under the obfuscated name the
// com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

public interface x extends aa, ad {
  COm9_2 Com5();

  COm9_2 lpt6();

  @Override
  an<? extends x> lpt5();

  interface COm9_2 extends aa.COm9_2, ad {
    COm9_2 COM8(x other);

    COm9_2 LPT1(bg unknownFields);

    COm9_2 COM9(lPT4.lpt3 field, Object value);

    COm9_2 LPT1(lPT4.lpt3 field, Object value);

    x com9();

    x LPT6();

    lPT4.COm9_2 COM8();
  }
}
