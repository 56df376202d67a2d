package layout.hierarchic.layering;

/// Edge info: the port sides of both ends and four further settings, null unless set.
class lO {
  private final l.H.Fs source;
  private final l.H.Fs target;
  /// The four further settings, read by F_3, s, v and B_7 in that order.
  final Object[] settings = new Object[4];

  lO(l.H.Fs source, l.H.Fs target) {
    this.source = source;
    this.target = target;
  }

  l.H.Fs B_6() {
    return source;
  }

  l.H.Fs l_4() {
    return target;
  }

  Object F_3() {
    return settings[0];
  }

  Object s() {
    return settings[1];
  }

  Object v() {
    return settings[2];
  }

  Object B_7() {
    return settings[3];
  }
}
