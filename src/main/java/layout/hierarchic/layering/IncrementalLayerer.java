package layout.hierarchic.layering;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/// Groups degree-one nodes with their neighbors so that they can be placed together during layering.
class IncrementalLayerer {

  /// Tells for each edge whether its nodes may share a layer; every edge qualifies if it is null.
  private final l.s.r sameLayerCandidates;
  private l.s.l_2 extraConstraints;
  private l.B.Bf marker;
  private final Ha edgeInfoProvider;
  private final sI layerPostProcessor;
  private final F6 layerUpdater;
  /// Contains linked groups.
  private l.s.J nodegroups;
  /// Marks the group keys whose orientation is given as a Boolean.
  private l.s.J sameLayerFlags;
  /// Maps each neighbor node to its candidate nodes.
  private l.s.O candidateLists;
  /// Keeps track of the nodes that own a candidate list.
  private l.s.F candidateRoots;
  /**
   * Set once any candidate is filed. buildLayerGroups and applyLayerGroups return at once while it
   * is false.
   */
  private boolean hasCandidates;
  /// Groups that are applied again in applyLayerGroups.
  private l.s.B_2 pendingGroups;
  /// Set when a link of type 2 is found.
  private boolean hasForwardLink;
  /// Set when a link of type -2 is found.
  private boolean hasBackwardLink;

  IncrementalLayerer(F6 layerUpdater, sI layerPostProcessor, Ha edgeInfoProvider, l.H.A context) {
    sameLayerCandidates = context.B("y.layout.hierarchic.incremental.UndirectedLayerer.SAME_LAYER_CANDIDATE_DPKEY");
    this.layerUpdater = layerUpdater;
    this.layerPostProcessor = layerPostProcessor;
    this.edgeInfoProvider = edgeInfoProvider;
  }

  /// Collects the degree-one nodes whose edge has zero weight and files the acceptable ones under their neighbor.
  /// The accepted candidates are hidden afterwards.
  void computeLayers(l.H.A graph, l.s.r rootAssignments) {
    // Without this provider nothing is filed, hasCandidates stays false and the later stages do
    // nothing.
    l.s.r layerWeightMap = graph.B(l.H.F.I.BD);
    if (layerWeightMap == null) {
      return;
    }
    l.H.l.s grouping = new l.H.l.s(graph);
    // Collect degree-one nodes whose edge has zero weight.
    l.s.F candidateNodes = new l.s.F();
    l.s.o nc = graph.B_21();
    while (nc.B_5()) {
      l.s.N node = nc.B_9();
      int degree = node.B_4();
      l.s.w inEdge = degree > 0 ? node.l_6().B_8() : null;
      // The degree test comes before isZeroWeight, so the null edge of an isolated node never
      // reaches the weight lookup.
      if (!grouping.B_8(node) && degree == 1 && isZeroWeight(inEdge, layerWeightMap)) {
        candidateNodes.add(node);
      }
      nc.v();
      if (lT.t) {
        break;
      }
    }
    if (!candidateNodes.isEmpty()) {
      l.s.r layerIds = graph.B(l.H.u.f.v);
      l.s.r policyKey = graph.B(l.H.F.I.BV_2);
      l.s.r sequenceMap = graph.B(l.H.lU.B);
      l.s.r predCount = graph.B(l.H.BU.l_3);
      l.s.r layerPartialKey = graph.B(l.H.Fu.f);
      l.s.r rankedKey = graph.B(l.H.Fu.d);
      assignGroupConstraints(graph, candidateNodes, sequenceMap);
      marker = new l.B.Bf(graph);
      candidateLists = l.B.Bc.B();
      candidateRoots = new l.s.F();
      l.s.F filteredCandidates = new l.s.F();
      nc = candidateNodes.B_12();
      while (nc.B_5()) {
        l.s.N candidate = nc.B_9();
        if (isCandidateEdge(candidate, grouping, sequenceMap, layerIds, policyKey, rootAssignments, predCount, layerPartialKey, rankedKey)) {
          filteredCandidates.add(candidate);
          // File the candidate under its neighbor.
          l.s.N root = candidate.F_5().B_9();
          // Roots are recorded in the order they first receive a candidate, and buildLayerGroups
          // visits them in that order.
          l.s.F candidateList = (l.s.F) candidateLists.get(root);
          if (candidateList == null) {
            candidateList = new l.s.F();
            candidateLists.B(root, candidateList);
            candidateRoots.add(root);
          }
          candidateList.add(candidate);
          hasCandidates = true;
        }
        nc.v();
        if (lT.t) {
          break;
        }
      }
      // Applied once after the loop, so every isCandidateEdge check runs on the same graph.
      marker.B(filteredCandidates);
    }
    // Clean up.
    grouping.B_10();
    // sameLayerFlags is only read while candidates are filtered. nodegroups is kept because
    // createGroup still reads it.
    sameLayerFlags = null;
  }

  /// Returns false if any edge affected by the node's edge reports one of the two blocking flags.
  private boolean canMoveNode(l.H.A graph, se inplaceEdgeComputer, l.s.N node) {
    // The node's marker state is changed only for the inplaceEdgeComputer call and reset right
    // after it.
    marker.B(node, true);
    l.H.r[] inplaceAffectingEdges = inplaceEdgeComputer.B(graph, node.l_6().B_8(), true);
    marker.l(node);
    if (inplaceAffectingEdges != null) {
      for (int j = 0; j < inplaceAffectingEdges.length; ++j) {
        l.H.r inplaceEdge = inplaceAffectingEdges[j];
        l.H.Fa arcContext = inplaceEdge.B_6();
        // A single affecting edge reporting u() or d() is enough to keep the node from moving.
        if (arcContext.u() || arcContext.d()) {
          return false;
        }
      }
    }
    return true;
  }

  /// Builds the group data of the candidate nodes from the link and group providers of the graph.
  private void assignGroupConstraints(l.H.A graph, l.s.F candidateNodeList, l.s.r sequenceMap) {
    l.s.r mapNodeToNodelist = graph.B(BX.B);
    l.s.r groupkeys = graph.B(Bm.F);
    // Without either provider nodegroups stays null, and every group check then reports no group.
    if (mapNodeToNodelist == null && groupkeys == null) {
      return;
    }
    // Init data structure to keep track of node groups.
    nodegroups = l.B.Bc.B_11();
    l.s.o candidateCursor = candidateNodeList.B_12();
    while (candidateCursor.B_5()) {
      Object startNodeKey = resolveKey(candidateCursor.B_9(), sequenceMap);
      // Every candidate gets an entry under its resolved key. Candidates sharing a key end up with
      // the entry created last. Nodes without an entry are skipped by the link and group steps
      // below.
      nodegroups.B(startNodeKey, new FU(null));
      candidateCursor.v();
      if (lT.t) {
        break;
      }
    }
    if (mapNodeToNodelist != null) {
      l.s.r nodeToNodeListArray = (l.s.r) mapNodeToNodelist.get(graph);
      if (nodeToNodeListArray != null) {
        l.s.o nc = graph.B_21();
        while (nc.B_5()) {
          l.s.N node = nc.B_9();
          Object nodeListKey = resolveKey(node, sequenceMap);
          l.s.B_2 links = (l.s.B_2) nodeToNodeListArray.get(nodeListKey);
          if (links != null) {
            l.s.v ac = links.B_8();
            while (ac.B_5()) {
              s pair = (s) ac.B_4();
              if (pair instanceof HM) {
                HM linkEntry = (HM) pair;
                Object endKey = linkEntry.B_5();
                FU startList = (FU) nodegroups.get(nodeListKey);
                FU endList = (FU) nodegroups.get(endKey);
                // The link flags are set for every link in the graph, even when neither end is a
                // candidate.
                if (linkEntry.B_4() == 2) {
                  hasForwardLink = true;
                }
                if (linkEntry.B_4() == -2) {
                  hasBackwardLink = true;
                }
                if (startList != null || endList != null) {
                  // A non-zero link type only flags the involved candidate groups. Type 0 records
                  // each end in the other's group.
                  if (linkEntry.B_4() != 0) {
                    if (startList != null) {
                      FU.B(startList, true);
                    }
                    if (endList != null) {
                      FU.B(endList, true);
                    }
                  } else {
                    if (startList != null) {
                      startList.B(endKey);
                    }
                    if (endList != null) {
                      endList.B(nodeListKey);
                    }
                  }
                }
              }
              ac.v();
              if (lT.t) {
                break;
              }
            }
          }
          nc.v();
          if (lT.t) {
            break;
          }
        }
      }
    }
    if (groupkeys != null) {
      l.s.M groups = (l.s.M) groupkeys.get(graph);
      if (groups != null) {
        Map groupA = (Map) groups.B(lc.l_3).get(null);
        l.s.r orientinfo = groups.B(lc.B);
        // Invert the group map so that group entries lead back to node keys.
        HashMap<Object, Object> objPairs = new HashMap<>();
        l.s.o nc = graph.B_21();
        while (nc.B_5()) {
          l.s.N node = nc.B_9();
          Object nodeListKey = resolveKey(node, sequenceMap);
          // If two nodes map to the same group entry, the later node overwrites the earlier one.
          objPairs.put(groupA.get(nodeListKey), nodeListKey);
          nc.v();
          if (lT.t) {
            break;
          }
        }
        // Register both ends of each group edge with each other.
        l.s.h ec = groups.B_22();
        while (ec.B_5()) {
          l.s.w edge = ec.B_8();
          Object nodeA = objPairs.get(edge.B_6());
          Object nodeB = objPairs.get(edge.l_4());
          FU list1 = (FU) nodegroups.get(nodeA);
          if (list1 != null) {
            // The flag records direction: false in the group at the edge's B_6 end, true in the
            // group at its l_4 end.
            list1.B(nodeB, false);
          }
          list1 = (FU) nodegroups.get(nodeB);
          if (list1 != null) {
            list1.B(nodeA, true);
          }
          ec.v();
          if (lT.t) {
            break;
          }
        }
        // Flag the groups whose orientation is given as a Boolean.
        if (orientinfo != null) {
          l.s.o nc2 = groups.B_21();
          while (nc2.B_5()) {
            l.s.N node = nc2.B_9();
            Object orientation = orientinfo.get(node);
            // Only real Boolean values count. Any other orientation value leaves the group
            // unflagged.
            if (Boolean.TRUE.equals(orientation) || Boolean.FALSE.equals(orientation)) {
              if (sameLayerFlags == null) {
                sameLayerFlags = l.B.Bc.B_11();
              }
              sameLayerFlags.B(objPairs.get(node), true);
            }
            nc2.v();
            if (lT.t) {
              break;
            }
          }
        }
      }
    }
  }

  /// Checks whether the single edge of the given node allows grouping the node with its neighbor.
  private boolean isCandidateEdge(l.s.N incrementalNode, l.H.l.s grouping, l.s.r sequenceMap, l.s.r layerIds, l.s.r policyKey, l.s.r rootAssignmentMap, l.s.r predCount, l.s.r layerPartialKey, l.s.r rankedKey) {
    l.s.w edge = incrementalNode.l_6().B_8();
    l.s.N node = edge.B(incrementalNode);
    // Two degree-one nodes joined to each other are rejected, so neither becomes the root of the
    // other.
    if (node.B_4() == 1) {
      // The neighbor is a degree-one node as well.
      return false;
    }
    if (grouping.B_8(node)) {
      return false;
    }
    // Both ends must have the same parent.
    if (grouping.B_5(incrementalNode) != grouping.B_5(node)) {
      return false;
    }
    if (isBlockedEdge(edge)) {
      return false;
    }
    if (hasRoutingInfo(edge)) {
      return false;
    }
    // When a root-assignment map is given, a node missing from it, or with an O other than 0, is
    // rejected.
    if (rootAssignmentMap != null) {
      b rootAssignment = (b) rootAssignmentMap.get(incrementalNode);
      if (rootAssignment == null || rootAssignment.O != 0) {
        return false;
      }
    }
    if (hasNonEmptyValue(edge, layerPartialKey) || hasNonEmptyValue(edge, rankedKey) || hasPositiveCount(incrementalNode, predCount)) {
      return false;
    }
    // Both nodes must agree on the given node data and groups.
    if (differsByReference(incrementalNode, node, layerIds) || differsInRank(incrementalNode, node, policyKey) || conflictsWithGroup(incrementalNode, node, sequenceMap) || hasGroupLink(incrementalNode, node, sequenceMap)) {
      return false;
    }
    return true;
  }

  /// Checks whether both end constraints of the edge report the same one of the two checked sides.
  private boolean isBlockedEdge(l.s.w edge) {
    lO edgeInfo = edgeInfoProvider.B(edge);
    l.H.Fs sourceArc = edgeInfo.B_6();
    l.H.Fs targetArc = edgeInfo.l_4();
    if (sourceArc == null || targetArc == null) {
      return false;
    }
    // The edge is blocked only when both ends report F, or both report H. A missing constraint on
    // either end never blocks.
    return sourceArc.F() && targetArc.F() || sourceArc.H() && targetArc.H();
  }

  private boolean hasGroupLink(l.s.N candidateNode, l.s.N otherNode, l.s.r sequenceMap) {
    if (nodegroups != null) {
      Object candidateKey = resolveKey(candidateNode, sequenceMap);
      FU candidateGroup = (FU) nodegroups.get(candidateKey);
      if (candidateGroup != null) {
        Object otherKey = resolveKey(otherNode, sequenceMap);
        if (sameLayerFlags != null && (sameLayerFlags.getBool(otherKey) || sameLayerFlags.getBool(candidateKey))) {
          return true;
        }
        l.s.B_2 predList = candidateGroup.l();
        if (predList != null) {
          l.s.v ac = predList.B_8();
          while (ac.B_5()) {
            // Keys are compared by reference here, while isInGroupList uses equals. Any recorded
            // key other than the neighbor's counts as a link.
            if (ac.B_4() != otherKey) {
              return true;
            }
            ac.v();
            if (lT.t) {
              break;
            }
          }
        }
        l.s.B_2 succList = candidateGroup.B();
        if (succList != null) {
          l.s.v ac = succList.B_8();
          while (ac.B_5()) {
            if (ac.B_4() != otherKey) {
              return true;
            }
            ac.v();
            if (lT.t) {
              break;
            }
          }
        }
      }
    }
    return false;
  }

  private boolean conflictsWithGroup(l.s.N candidateNode, l.s.N otherNode, l.s.r sequenceMap) {
    if (nodegroups != null) {
      Object candidateKey = resolveKey(candidateNode, sequenceMap);
      FU candidateGroup = (FU) nodegroups.get(candidateKey);
      if (candidateGroup != null) {
        if (FU.B(candidateGroup)) {
          return true;
        }
        // Any key other than the neighbor's is a conflict.
        Object otherKey = resolveKey(otherNode, sequenceMap);
        l.s.B_2 sameLayerKeys = candidateGroup.F();
        if (sameLayerKeys != null) {
          l.s.v ac = sameLayerKeys.B_8();
          while (ac.B_5()) {
            // Keys are compared by reference, so an equal but distinct key still counts as a
            // conflict.
            if (otherKey != ac.B_4()) {
              return true;
            }
            ac.v();
            if (lT.t) {
              break;
            }
          }
        }
      }
    }
    return false;
  }

  /// Checks whether the edge carries any of the four additional settings.
  private boolean hasRoutingInfo(l.s.w edge) {
    lO edgeInfo = edgeInfoProvider.B(edge);
    return !(edgeInfo.F_3() == null && edgeInfo.s() == null && edgeInfo.v() == null && edgeInfo.B_7() == null);
  }

  /// Compares the ranks of both nodes; a ranked node never matches an unranked one.
  private static boolean differsInRank(l.s.N candidateNode, l.s.N otherNode, l.s.r hierarchicNumericMap) {
    if (hierarchicNumericMap != null) {
      vK incrementalRank = (vK) hierarchicNumericMap.get(candidateNode);
      vK otherRank = (vK) hierarchicNumericMap.get(otherNode);
      // An unranked candidate matches any neighbor. A ranked one needs a neighbor rank that
      // compares equal.
      if (incrementalRank != null) {
        if (otherRank != null) {
          return incrementalRank.compareTo(otherRank) != 0;
        } else {
          return true;
        }
      }
    }
    return false;
  }

  /// Tells whether the other node maps to another object than the candidate, compared by reference.
  private static boolean differsByReference(l.s.N candidateNode, l.s.N otherNode, l.s.r someDataMap) {
    if (someDataMap != null) {
      Object incrementalNodeListKey = someDataMap.get(candidateNode);
      Object curNodeListKey = someDataMap.get(otherNode);
      // A null value on the candidate imposes nothing. Otherwise the neighbor must map to the very
      // same object, so equal but distinct values count as different.
      if (incrementalNodeListKey != null) {
        return incrementalNodeListKey != curNodeListKey;
      }
    }
    return false;
  }

  private static boolean isZeroWeight(l.s.w edge, l.s.r layerWeightMap) {
    return layerWeightMap.getDouble(edge) == 0;
  }

  /// Tells whether the edge is mapped to a non-empty collection.
  private static boolean hasNonEmptyValue(l.s.w edge, l.s.r someWeightMap) {
    return someWeightMap != null && someWeightMap.get(edge) != null && !((Collection) someWeightMap.get(edge)).isEmpty();
  }

  /// Indicates whether `predCount` is defined for the node and is larger than 0.
  private static boolean hasPositiveCount(l.s.N node, l.s.r predCount) {
    return predCount != null && predCount.get(node) != null && ((l.H.BU) predCount.get(node)).B() > 0;
  }

  /// Places the candidate into a list of the group based on the end constraints of its edge.
  private boolean assignToGroup(l.s.N candidate, sb seedgroup, boolean isForward, boolean isBackward, boolean isSameLayerCandidate) {
    l.s.w incrementalEdge = candidate.l_6().B_8();
    lO edgeInfo = edgeInfoProvider.B(incrementalEdge);
    // The constraints at the root's end and at the candidate's own end, whichever way the edge runs.
    l.H.Fs rootArc = incrementalEdge.B_6() == candidate ? edgeInfo.l_4() : edgeInfo.B_6();
    l.H.Fs candidateArc = incrementalEdge.B_6() == candidate ? edgeInfo.B_6() : edgeInfo.l_4();
    // A constraint counts only if it is present and does not report s().
    boolean rootArcIsValid = rootArc != null && !rootArc.s();
    boolean candidateArcIsValid = candidateArc != null && !candidateArc.s();
    // Without any usable constraint the candidate stays unassigned, and createGroup places it by
    // its fallback rules.
    if (!rootArcIsValid && !candidateArcIsValid) {
      return false;
    }
    if (!rootArcIsValid) {
      // Constraints reporting v() or l() need same-layer permission for the edge.
      if (!isSameLayerCandidate && (candidateArc.v() || candidateArc.l())) {
        return false;
      }
      // This branch mirrors the one below. F at the candidate's end leads to list F, while F at
      // the root's end leads to list v. The link flags suppress the matching list.
      if (candidateArc.F() && !isForward) {
        sb.F(seedgroup).add(candidate);
      } else if (candidateArc.H() && !isBackward) {
        sb.v(seedgroup).add(candidate);
      } else if (candidateArc.l()) {
        sb.l_4(seedgroup).add(candidate);
        seedgroup.B_4(candidate);
      } else {
        sb.B_7(seedgroup).add(candidate);
        seedgroup.B_4(candidate);
      }
      return true;
    } else if (!candidateArcIsValid) {
      if (!isSameLayerCandidate && (rootArc.v() || rootArc.l())) {
        return false;
      }
      if (rootArc.F() && !isBackward) {
        sb.v(seedgroup).add(candidate);
      } else if (rootArc.H() && !isForward) {
        sb.F(seedgroup).add(candidate);
      } else if (rootArc.l()) {
        sb.B_7(seedgroup).add(candidate);
        seedgroup.B_4(candidate);
      } else {
        sb.l_4(seedgroup).add(candidate);
        seedgroup.B_4(candidate);
      }
      return true;
    } else {
      // Both ends are constrained.
      if (rootArc.v() && candidateArc.v() || rootArc.l() && candidateArc.l()) {
        if (isForward) {
          sb.v(seedgroup).add(candidate);
          return true;
        } else if (isBackward) {
          sb.F(seedgroup).add(candidate);
          return true;
        }
        // Keep both lists balanced.
        if (sb.F(seedgroup).size() < sb.v(seedgroup).size()) {
          sb.F(seedgroup).add(candidate);
        } else {
          sb.v(seedgroup).add(candidate);
        }
        return true;
      } else if (!isBackward && (rootArc.F() && !candidateArc.F() || rootArc.v() && candidateArc.H() || rootArc.l() && candidateArc.H())) {
        sb.v(seedgroup).add(candidate);
        return true;
      } else if (!isForward && (rootArc.H() && !candidateArc.H() || rootArc.v() && candidateArc.F() || rootArc.l() && candidateArc.F())) {
        sb.F(seedgroup).add(candidate);
        return true;
      } else {
        if (isSameLayerCandidate && rootArc.v() && candidateArc.l()) {
          sb.l_4(seedgroup).add(candidate);
          seedgroup.B_4(candidate);
          return true;
        } else if (isSameLayerCandidate && rootArc.l() && candidateArc.v()) {
          sb.B_7(seedgroup).add(candidate);
          seedgroup.B_4(candidate);
          return true;
        }
      }
    }
    // Reached when both ends are constrained but no rule fits.
    return false;
  }

  /// Creates a group for every candidate root, binds it to the layer of its root and applies it.
  void buildLayerGroups(l.H.A graph, BD segmentation) {
    if (!hasCandidates) {
      return;
    }
    l.s.B_2 groups = new l.s.B_2();
    pendingGroups = new l.s.B_2();
    l.s.r sequenceMap = graph.B(l.H.lU.B);
    se inPlaceEdgeComputer = se.B_6(graph);
    boolean needsLayerAfter = false;
    boolean needsLayerBefore = false;
    l.s.o ni = candidateRoots.B_12();
    while (ni.B_5()) {
      l.s.N seedgroupRoot = ni.B_9();
      l.s.F candidates = (l.s.F) candidateLists.get(seedgroupRoot);
      if (candidates != null) {
        sb seedgroup = createGroup(graph, segmentation, inPlaceEdgeComputer, sequenceMap, seedgroupRoot, candidates);
        // Bind the group to the layer of its root.
        sb.B(seedgroup, segmentation, segmentation.B(sb.B(seedgroup).B_8()));
        // A group with entries in F but no l container needs the shared container created below.
        // The same holds for v and B_5.
        if (!sb.F(seedgroup).isEmpty() && sb.l(seedgroup) == null) {
          needsLayerBefore = true;
        }
        if (!sb.v(seedgroup).isEmpty() && sb.B_5(seedgroup) == null) {
          needsLayerAfter = true;
        }
        groups.add(seedgroup);
        if (sb.B_6(seedgroup)) {
          pendingGroups.add(seedgroup);
        }
      }
      ni.v();
      if (lT.t) {
        break;
      }
    }
    B2 layerBefore = null;
    if (needsLayerBefore) {
      // Shared container for groups that lack one.
      layerBefore = segmentation.B((byte) 0, 0);
    }
    B2 layerAfter = null;
    // segmentation.B() is read after the layer before may have been inserted at index 0, so the
    // layer after goes after every layer, the new one included.
    if (needsLayerAfter) {
      layerAfter = segmentation.B((byte) 0, segmentation.B());
    }
    l.s.v ncit;
    if (needsLayerBefore || needsLayerAfter) {
      ncit = groups.B_8();
      while (ncit.B_5()) {
        sb group = (sb) ncit.B_4();
        if (group != null) {
          // Only missing containers are filled. If just one kind was created, the other setter
          // receives null, leaving an already null field as it was.
          if (sb.l(group) == null) {
            sb.l(group, layerBefore);
          }
          if (sb.B_5(group) == null) {
            sb.B(group, layerAfter);
          }
        }
        ncit.v();
        if (lT.t) {
          break;
        }
      }
    }
    // Every group finishes B(graph) before any group is applied below.
    ncit = groups.B_8();
    while (ncit.B_5()) {
      ((sb) ncit.B_4()).B(graph);
      ncit.v();
      if (lT.t) {
        break;
      }
    }
    ncit = groups.B_8();
    while (ncit.B_5()) {
      sb group = (sb) ncit.B_4();
      if (!sb.B_6(group)) {
        group.B(graph, segmentation, null);
      }
      ncit.v();
      if (lT.t) {
        break;
      }
    }
    layerPostProcessor.x(segmentation);
    layerPostProcessor.s(segmentation);
    layerPostProcessor.l(segmentation);
  }

  /// Applies the groups collected as pending in buildLayerGroups.
  void applyLayerGroups(l.H.A graph, BD segmentation, Bi outplacement) {
    // hasCandidates is tested first because buildLayerGroups creates pendingGroups only when
    // hasCandidates is set.
    if (!hasCandidates || pendingGroups.isEmpty()) {
      return;
    }
    l.s.v ei = pendingGroups.B_8();
    while (ei.B_5()) {
      sb group = (sb) ei.B_4();
      group.B();
      group.B(graph, segmentation, outplacement);
      ei.v();
      if (lT.t) {
        break;
      }
    }
    layerPostProcessor.s(segmentation);
    layerPostProcessor.l(segmentation);
  }

  private boolean isSameLayerAllowed(l.s.w e) {
    return sameLayerCandidates == null || sameLayerCandidates.getBool(e);
  }

  /// Sorts the candidates of one root into the lists of a new group and checks whether the group may be moved.
  private sb createGroup(l.H.A graph, BD segmentation, se inPlaceEdgeComputer, l.s.r sequenceMap, l.s.N root, l.s.F candidates) {
    sb seedgroup = new sb(this, root, segmentation, null);
    int startLevelId = sb.B(seedgroup).B_8();
    // These locals shadow the fields. A backward link only matters when the root lies in the last
    // layer, and a forward link only when it lies in layer 0. Elsewhere both are ignored for this
    // group.
    boolean hasBackwardLink = this.hasBackwardLink && startLevelId == segmentation.B() - 1;
    boolean hasForwardLink = this.hasForwardLink && startLevelId == 0;
    HashSet<l.s.N> assigned = new HashSet<>();
    l.s.o ni = candidates.B_12();
    while (ni.B_5()) {
      l.s.N candidate = ni.B_9();
      marker.B(candidate, true);
      l.s.w edge = candidate.l_6().B_8();
      FU candidateList = nodegroups != null ? (FU) nodegroups.get(resolveKey(candidate, sequenceMap)) : null;
      boolean sameLayerAllowed = isSameLayerAllowed(edge);
      // Candidates are tried in this order: listed in the root's group list, then groupHasNode,
      // then groupAcceptsNode, then the end constraints. The two middle rules also need same-layer
      // permission.
      if (isInGroupList(root, sequenceMap, candidateList)) {
        // Add to the smaller of the two lists.
        if (sb.B_7(seedgroup).size() < sb.l_4(seedgroup).size()) {
          sb.B_7(seedgroup).add(candidate);
        } else {
          sb.l_4(seedgroup).add(candidate);
        }
        assigned.add(candidate);
      } else if (sameLayerAllowed && groupHasNode(root, sequenceMap, candidateList)) {
        sb.B_7(seedgroup).add(candidate);
        assigned.add(candidate);
        seedgroup.B_4(candidate);
      } else if (sameLayerAllowed && groupAcceptsNode(root, sequenceMap, candidateList)) {
        sb.l_4(seedgroup).add(candidate);
        assigned.add(candidate);
        seedgroup.B_4(candidate);
      } else if (assignToGroup(candidate, seedgroup, hasForwardLink, hasBackwardLink, sameLayerAllowed)) {
        assigned.add(candidate);
      }
      marker.l(candidate);
      ni.v();
      if (lT.t) {
        break;
      }
    }
    l.s.o ncit = candidates.B_12();
    while (ncit.B_5()) {
      l.s.N otherCandidate = ncit.B_9();
      if (!assigned.contains(otherCandidate)) {
        marker.B(otherCandidate, true);
        l.s.w otherIncrementalEdge = otherCandidate.l_6().B_8();
        marker.l(otherCandidate);
        boolean sameLayerAllowed = isSameLayerAllowed(otherIncrementalEdge);
        // The fallback puts at most one node into each same-layer list, and only while that list
        // is still empty.
        if (sameLayerAllowed && sb.l_4(seedgroup).isEmpty()) {
          sb.l_4(seedgroup).add(otherCandidate);
        } else if (sameLayerAllowed && sb.B_7(seedgroup).isEmpty()) {
          sb.B_7(seedgroup).add(otherCandidate);
        } else {
          // With both link flags set, the node goes to list l_4.
          if (hasBackwardLink && hasForwardLink) {
            sb.l_4(seedgroup).add(otherCandidate);
          } else if (hasBackwardLink) {
            sb.F(seedgroup).add(otherCandidate);
          } else if (hasForwardLink) {
            sb.v(seedgroup).add(otherCandidate);
          } else {
            // Keep both lists balanced.
            if (sb.v(seedgroup).size() > sb.F(seedgroup).size()) {
              sb.F(seedgroup).add(otherCandidate);
            } else {
              sb.v(seedgroup).add(otherCandidate);
            }
          }
        }
      }
      ncit.v();
      if (lT.t) {
        break;
      }
    }
    // The group starts as movable and is cleared at the first node that fails. The second list is
    // checked only while the group is still movable.
    sb.B(seedgroup, true);
    // The group may only be moved if every node of both lists can be moved.
    ncit = sb.B_7(seedgroup).B_12();
    while (ncit.B_5()) {
      if (!canMoveNode(graph, inPlaceEdgeComputer, ncit.B_9())) {
        sb.B(seedgroup, false);
        break;
      }
      ncit.v();
      if (lT.t) {
        break;
      }
    }
    if (sb.B_6(seedgroup)) {
      ncit = sb.l_4(seedgroup).B_12();
      while (ncit.B_5()) {
        if (!canMoveNode(graph, inPlaceEdgeComputer, ncit.B_9())) {
          sb.B(seedgroup, false);
          break;
        }
        ncit.v();
        if (lT.t) {
          break;
        }
      }
    }
    return seedgroup;
  }

  private boolean isInGroupList(l.s.N node, l.s.r sequenceMap, FU list) {
    if (list != null && FU.B_5(list) != null) {
      Object curNodelistKey = resolveKey(node, sequenceMap);
      l.s.v ei = FU.B_5(list).B_8();
      while (ei.B_5()) {
        if (ei.B_4().equals(curNodelistKey)) {
          return true;
        }
        ei.v();
        if (lT.t) {
          break;
        }
      }
    }
    return false;
  }

  private boolean groupHasNode(l.s.N node, l.s.r sequenceMap, FU list) {
    if (list != null && list.l(resolveKey(node, sequenceMap))) {
      return true;
    }
    return false;
  }

  private boolean groupAcceptsNode(l.s.N node, l.s.r sequenceMap, FU list) {
    if (list != null && list.B_4(resolveKey(node, sequenceMap))) {
      return true;
    }
    return false;
  }

  /// Passes each edge of the extra constraint list to the layer updater.
  void applyExtraConstraints(l.H.A graph) {
    // Does nothing until setExtraConstraints has supplied a list.
    if (extraConstraints != null) {
      l.s.h ei = extraConstraints.B_12();
      while (ei.B_5()) {
        l.s.w curEdge = ei.B_8();
        layerUpdater.B(graph, edgeInfoProvider, curEdge);
        ei.v();
        if (lT.t) {
          break;
        }
      }
    }
  }

  /// Copies the source's value into the target if the target has none and is able to take one.
  private static void copyMissingValue(BK target, BK source) {
    if (source.B_12() != null && target.B_12() == null && target instanceof sQ) {
      ((sQ) target).l(source.B_12());
    }
  }

  /// Uses the value of given map, or the node if the map or the value is null.
  private static Object resolveKey(l.s.N node, l.s.r map) {
    // A node without a mapped value acts as its own key.
    return map == null || map.get(node) == null ? node : map.get(node);
  }

  static Ha getEdgeInfoProvider(IncrementalLayerer layerer) {
    return layerer.edgeInfoProvider;
  }

  static l.B.Bf getMarker(IncrementalLayerer layerer) {
    return layerer.marker;
  }

  static void transferMissingValue(BK target, BK source) {
    copyMissingValue(target, source);
  }

  static F6 getLayerUpdater(IncrementalLayerer layerer) {
    return layerer.layerUpdater;
  }

  static l.s.l_2 getExtraConstraints(IncrementalLayerer layerer) {
    return layerer.extraConstraints;
  }

  /**
   * Returns the given list so the call can be used as a value.
   */
  static l.s.l_2 setExtraConstraints(IncrementalLayerer layerer, l.s.l_2 extraConstraints) {
    layerer.extraConstraints = extraConstraints;
    return extraConstraints;
  }
}
