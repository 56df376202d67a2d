package layout.hierarchic.layering;

/// Receives the nodes that a group places.
class Bi extends l.s.F {
}
