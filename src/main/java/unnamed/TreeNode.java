/*
 * Node of a 16-way tree over four 8-bit axes; the root is centred at 0x80 on each axis, and each
 * child sits half a cell away on every axis. All nodes share one PackedIntBuffer. Its pos counts
 * live nodes, and its size counts nodes at depth digits, kept nodes, and written slots. merge
 * folds a node's sums and count into its parent and detaches it. collect applies merge to every
 * node at depth digits. query merges nodes whose minValue is at most a threshold, and write packs
 * the rounded averages of the remaining nodes into the buffer.
 */
package unnamed;

public final class TreeNode {

  public PackedIntBuffer packed;
  public int sumA;
  public int sumB;
  public int sumC;
  public int sumD;
  public int count;
  public TreeNode[] children;
  public int centerW;
  public int centerX;
  public int centerY;
  public int centerZ;
  public TreeNode parent;
  public int depth;
  public int childCount;
  public long minValue;
  public int childIndex;
  public int index;

  /**
   * The parent must be non-null, and position must be 0..15, since it indexes the 16-slot children
   * array.
   */
  public TreeNode(TreeNode parent, int position, int depth) {
    this.packed = parent.packed;
    this.parent = parent;
    this.children = new TreeNode[16];
    this.childIndex = position;
    this.depth = depth;
    // The node counter rises here and falls again in merge.
    ++this.packed.pos;

    if (depth == this.packed.digits) {
      ++this.packed.size;
    }

    this.parent.childCount++;
    this.parent.children[position] = this;
    // Half the edge length of a cell at this depth
    int delta = (0x1 << 8 - depth) >> 1;
    // Bit 0 of position chooses the X side, bits 1, 2 and 3 choose Y, Z and W; position 5 at depth
    // 1 gives X 192, Y 64, Z 192, W 64.
    this.centerX = parent.centerX + ((position & 0x1) > 0 ? delta : -delta);
    this.centerY = parent.centerY + ((position & 0x2) > 0 ? delta : -delta);
    this.centerZ = parent.centerZ + ((position & 0x4) > 0 ? delta : -delta);
    this.centerW = parent.centerW + ((position & 0x8) > 0 ? delta : -delta);
  }

  public TreeNode(PackedIntBuffer buffer) {
    this.packed = buffer;
    // The root is its own parent, which is how toString tells it apart.
    this.parent = this;
    this.children = new TreeNode[16];
    this.depth = 0;
    this.childIndex = 0;
    // The root starts at Long.MAX_VALUE; child nodes keep the default 0.
    this.minValue = 0x7fffffffffffffffL;
    this.centerX = 0x80;
    this.centerY = 0x80;
    this.centerZ = 0x80;
    this.centerW = 0x80;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // Centres are printed in W, X, Y, Z order.
    sb
        .append(this.parent == this ? "root" : "node")
        .append(' ')
        .append(this.depth)
        .append(" [")
        .append(this.centerW)
        .append(',')
        .append(this.centerX)
        .append(',')
        .append(this.centerY)
        .append(',')
        .append(this.centerZ)
        .append(']');
    return new String(sb);
  }

  public void write() {
    // Children are written first, so descendants take lower buffer slots than their ancestors.
    if (this.childCount != 0) {
      for (int i = 0; i < this.children.length; ++i) {
        if (this.children[i] != null) {
          TreeNode child = this.children[i];
          if (child == null) {
            new ViewAnimator().getLocalMatrix();
            return;
          } else {
            child.write();
          }
        }
      }
    }

    // A node with zero count gets no slot and keeps its old index.
    if (this.count != 0) {
      // Rounded averages of the accumulated components, packed into one int
      int x = (this.sumA + (this.count >> 1)) / this.count;
      int y = (this.sumB + (this.count >> 1)) / this.count;
      int z = (this.sumC + (this.count >> 1)) / this.count;
      int w = (this.sumD + (this.count >> 1)) / this.count;

      // Writes at the current size, which is then advanced, so the buffer must have room for every
      // non-empty node.
      this.packed.buffer[this.packed.size] =
          (((x & 0xFF)) << 24)
              | (((y & 0xFF)) << 16)
              | (((z & 0xFF)) << 8)
              | (((w & 0xFF)));

      this.index = this.packed.size++;
    }
  }

  public void merge() {
    // After this, parent and packed are null, so the node must not be used again.
    --this.parent.childCount;
    this.parent.count += this.count;
    this.parent.sumA += this.sumA;
    this.parent.sumB += this.sumB;
    this.parent.sumC += this.sumC;
    this.parent.sumD += this.sumD;
    // Clears the parent's slot so later walks skip this node.
    this.parent.children[this.childIndex] = null;
    --this.packed.pos;
    this.parent = null;
    this.packed = null;
  }

  public void collect() {
    if (this.childCount != 0) {
      for (int i = 0; i < this.children.length; ++i) {
        if (this.children[i] != null) {
          TreeNode child = this.children[i];
          if (child == null) {
            new FileCache().fail();
            return;
          } else {
            child.collect();
          }
        }
      }
    }

    // Runs after the children are handled, so a node at depth digits absorbs its merged children
    // before folding into its own parent.
    if (this.depth == this.packed.digits) {
      TreeNode s = this;
      if (s == null) {
        new PaintHelper().getTrimPathOffset();
      } else {
        s.merge();
      }
    }
  }

  /**
   * min is threaded through the post-order walk: starting from Long.MAX_VALUE with threshold 5,
   * nodes of minValue 3 and 9 leave one merged node and a result of 9.
   */
  public long query(long threshold, long min) {
    if (this.childCount != 0) {
      for (int i = 0; i < this.children.length; ++i) {
        if (this.children[i] != null) {
          TreeNode child = this.children[i];
          if (child == null) {
            new UnitOverlayController().fail(-17658L);
            return -13492L;
          } else {
            min = child.query(threshold, min);
          }
        }
      }
    }

    if (this.minValue <= threshold) {
      TreeNode s = this;
      if (s == null) {
        Object o = new Object();

        new ObjectWrapper<>().put(o);
        return -20373L;
      } else {
        this.merge();
      }
    } else {
      // Each kept non-empty node reserves one slot by raising size.
      if (this.count != 0) {
        ++this.packed.size;
      }

      if (this.minValue < min) {
        min = this.minValue;
      }
    }

    return min;
  }
}
