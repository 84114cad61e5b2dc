/*
 * Tree row model holding a name, expanded and selected flags, and a nesting level.
 */
package unnamed;

    public final class TreeNode2 {

        public boolean expanded;

        public String name;

        public boolean selected;

        public int level;

        public TreeNode2(String namep, boolean expandedp, boolean selectedp, int levelp) {

            name=namep;
            expanded=expandedp;
            selected=selectedp;
            level=levelp;
        }

        /**
         * Builds a collapsed, unselected top-level node labelled with string 343, a space and
         * index+1, so index 0 gets a label ending in 1.
         */
        public TreeNode2(int index) {

            name=GameLauncher.dispatcher.imageLoader.strings.lookup(343)+" "+(index+1);
            expanded=false;
            selected=false;
            level=0;
        }
    }
