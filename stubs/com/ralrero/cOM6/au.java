// Stand-in for protobuf-java's RepeatedFieldBuilderV3, under the obfuscated name the
// com.appodeal.ads.proto builders use. Only created when g.Con (alwaysUseFieldBuilders) is set;
// it keeps the messages in a plain list.
package com.ralrero.cOM6;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class au<M, B, I> {
  private List<M> messages;

  public au(List<M> messages, boolean isMessagesListMutable, g.cOM7 parent, boolean isClean) {
    // Ignores parent and flags; protobuf's builder tells its parent of changes.
    this.messages = new ArrayList<>(messages);
  }

  // build
  public List<M> COM9() {
    return Collections.unmodifiableList(new ArrayList<>(messages));
  }

  // isEmpty
  public boolean Con() {
    return messages.isEmpty();
  }

  // dispose
  public void cOm7() {
    messages = null;
  }

  // addMessage
  public void lpT3(M message) {
    messages.add(message);
  }

  // addAllMessages
  public void lpT3(Iterable<? extends M> values) {
    for (M message : values) {
      messages.add(message);
    }
  }
}
