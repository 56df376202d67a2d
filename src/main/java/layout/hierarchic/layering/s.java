package layout.hierarchic.layering;

/// Entry of a link list.
abstract class s {
}
