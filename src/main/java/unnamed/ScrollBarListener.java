/*
 * On each scroll, works out whether the vertical and horizontal thumbs should show and, if so,
 * their offsets and lengths. It stores these in the shared FadeController and moves it to state 1,
 * or back to 0 when neither thumb is needed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

    public final class ScrollBarListener extends ScrollListener {

        public final FadeController fade;

        public ScrollBarListener(FadeController fadep) {

            fade=fadep;
        }

        @Override
        public final void onScrolled(RecyclerView view, int x, int y) {

            int offsetX=view.computeHorizontalScrollOffset();
            int offsetY=view.computeVerticalScrollOffset();
            int verticalRange=fade.recycler.computeVerticalScrollRange();
            // A thumb shows only when the content is longer than the view and the view is at least
            // minThumbSize.
            fade.verticalVisible=((verticalRange-fade.height)>0)&&(fade.height>=fade.minThumbSize);
            int range=fade.recycler.computeHorizontalScrollRange();
            fade.horizontalVisible=((range-fade.width)>0)&&(fade.width>=fade.minThumbSize);

            if(fade.verticalVisible||fade.horizontalVisible) {

                if(fade.verticalVisible) {

                    // Example: offsetY=150, height=100, range=400 gives an offset of
                    // (150+50)*100/400=50 and a length of min(100, 10000/400)=25.
                    fade.verticalOffset=(int)((float)(offsetY+(fade.height/2.0f))*fade.height/verticalRange);
                    fade.verticalThumbLength=Math.min(fade.height,(fade.height*fade.height)/verticalRange);
                }

                if(fade.horizontalVisible) {

                    fade.horizontalOffset=(int)((float)(offsetX+(fade.width/2.0f))*fade.width/range);
                    fade.horizontalThumbLength=Math.min(fade.width,(fade.width*fade.width)/range);
                }
                // State 0 moves to 1, and state 1 is set to 1 again; any other state is left
                // alone.
                switch(fade.state) {

                default:
                    return;
                case 0:
                    fade.setState(1);
                    break;
                case 1:
                    fade.setState(1);
                    return;
                }
            }
            else if(fade.state!=0)
                fade.setState(0);
        }
    }
