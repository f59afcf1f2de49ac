package com.appodeal.ads.proto;

import com.ralrero.cOM6.g;
import com.ralrero.cOM6.lPT4;

/**
 * Descriptors and field-accessor tables of the messages in this package. Each descriptor is a
 * plain non-null object: the messages only mix its hashCode into their own. AdRequestData and
 * Payload share one pair.
 */
final class LocationProto {
  private LocationProto() {
  }

  /**
   * Each field is static final and made once when the class loads.
   */
  static final lPT4.COm9_2 locationDescriptor = new lPT4.COm9_2();
  static final g.lpt3 locationFieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 actionEventDescriptor = new lPT4.COm9_2();
  static final g.lpt3 actionEventAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 adResponseDescriptor = new lPT4.COm9_2();
  static final g.lpt3 adResponseFieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 adResponseItemDescriptor = new lPT4.COm9_2();
  static final g.lpt3 adResponseItemFieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 clientInfoDescriptor = new lPT4.COm9_2();
  static final g.lpt3 clientInfoFieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 configDescriptor = new lPT4.COm9_2();
  static final g.lpt3 configFieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 config2Descriptor = new lPT4.COm9_2();
  static final g.lpt3 config2FieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 internal_static_ConfigMessage_descriptor = new lPT4.COm9_2();
  static final g.lpt3 internal_static_ConfigMessage_fieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 networkConfigDescriptor = new lPT4.COm9_2();
  static final g.lpt3 networkConfigFieldAccessorTable = new g.lpt3();

  static final lPT4.COm9_2 userDescriptor = new lPT4.COm9_2();
  static final g.lpt3 userFieldAccessorTable = new g.lpt3();

  /**
   * The unprefixed pair sits beside the per-message pairs and is not tied here to any one message.
   */
  static final lPT4.COm9_2 descriptor = new lPT4.COm9_2();
  static final g.lpt3 fieldAccessorTable = new g.lpt3();
}
