// Stand-in for protobuf-java's Parser, under the obfuscated name the com.appodeal.ads.proto
// messages use. Adds parseFrom(byte[]), the entry point that parses a message from its bytes.
package com.ralrero.cOM6;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public interface an<T> {
  // parsePartialFrom
  T cOm7(prn input, lpT1 extensionRegistry) throws j;

  default T parseFrom(byte[] data) throws j {
    CodedInputStream input = CodedInputStream.newInstance(data);
    T message = cOm7(new prn(input), lpT1.EMPTY);
    try {
      // A stray end-group tag stops the parser early.
      input.checkLastTagWas(0);
    } catch (IOException e) {
      throw new j(e).lpT3((aa) message);
    }
    // No required-field check, unlike protobuf's parseFrom.
    return message;
  }
}
