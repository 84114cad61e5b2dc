/*
 * Growable bit set built as a linked chain of 64-bit words. Each node keeps indices 0 to 63 in
 * bits and hands higher indices to next after subtracting 64. Besides set, get and clear, it can
 * insert a bit, shifting higher bits up, and remove one, shifting them down, carrying bit 63
 * across node boundaries. It can also count the set bits below an index. Nodes are created on
 * demand by ensureNext.
 */
package unnamed;

    public final class LongBitSet
    {
        public long bits=0;

        public LongBitSet next;

        public LongBitSet()
        {
        }
        
        @Override
        public final String toString()
        {
            if(next==null)
                
                return Long.toBinaryString(bits);
            
            // The highest node prints first, joined by "xx", so the text reads from the most
            // significant word down.
            return next.toString()+"xx"+Long.toBinaryString(bits);
        }
        
        public final void ensureNext()
        {
            if(next==null)
                
                next=new LongBitSet();
        }     
        
        public final void set(int addr)
        {
            if(addr>=64)
            {
                ensureNext();
                
                // Example: set(130) reaches the second node as 66, then the third node as 2.
                next.set(addr-64);
            }
            
            else
                            
                bits=bits | (1L<<addr);
        }
        
        // inserts a bit at addr, moving the higher bits up by one
        public final void set(int addr,boolean b)
        {
            if(addr>=64)
            {
                ensureNext();
                
                next.set(addr-64,b);
            }
            
            else
            {
                // Bit 63 is saved first because the left shift pushes it out; it is then inserted
                // as bit 0 of the next node.
                boolean top=(bits & 0x8000000000000000L)!=0;

                long lower=bits & ((1L<<addr)-1);
                // Example: addr=3, bits=0b1011 gives lower=0b011 and upper=0b10000, so the result
                // is 0b10011 before bit 3 is set to b.
                long upper=(bits & ~((1L<<addr)-1))<<1;

                bits=upper | lower;

                if(b)
                    
                    set(addr);
                
                else
                    
                    clear(addr);

                // Carries into next even when top is false if a next node exists, so the later
                // words shift up too and all indices stay aligned.
                if(top||(next!=null))
                {
                    ensureNext();

                    next.set(0,top);
                }
            }
        }

        /**
         * Counts set bits at indices below maxIndex. Example: with two nodes and maxIndex=70, it
         * counts all of this word plus bits 0 to 5 of next. maxIndex=0 gives 0.
         */
        public final int cardinality(int maxIndex)
        {
            long bs;
            
            if(next==null)
            {
                if(maxIndex>=64)
                    
                    bs=bits;
                
                else
                {
                    long mask=(1L<<maxIndex)-1;

                    bs=bits & mask;
                }
            }
            
            else if(maxIndex>=64)
            {
                int nextCount=next.cardinality(maxIndex-64);

                return Long.bitCount(bits)+nextCount;
            }
            
            else
            {
                long mask=(1L<<maxIndex)-1;

                bs=bits & mask;
            }

            return Long.bitCount(bs);
        }       

        public final void clear(int addr)
        {
            if(addr>=64)
            {
                // An index past the end of the chain is already clear, so nothing is created.
                if(next!=null)

                    next.clear(addr-64);
            }
            else
                
                bits=bits & ~(1L<<addr);
        }
        
        public final void clear()
        {
            bits=0;
            
            if(next!=null)
                
                next.clear();
        }
        
        public final boolean get(int addr)
        {
            if(addr>=64)
            {
                // Reading past the end of the chain adds empty nodes, so get can grow the chain.
                ensureNext();
                
                return next.get(addr-64);
            }
            else
                
                return (bits & (1L<<addr))!=0;
        }
        
        /**
         * Returns the old value at addr.
         */
        public final boolean removeBit(int addr)
        {
            if(addr>=64)
            {
                ensureNext();
                
                return next.removeBit(addr-64);
            }
            else
            {
                long bitval=1L<<addr;

                boolean bitval0=(bits & bitval)!=0;

                bits=bits & ~bitval;

                // upper covers only the bits above addr. Example: addr=1, bits=0b1110 leaves
                // 0b1100 after the clear, rotates to 0b110, and keeps lower bit 0, giving 0b110.
                long upper=~((bitval<<1)-1);
                long upper_output=0;

                upper_output=bits & upper;

                // move the bits above addr down by one

                long shifted_up_upper=Long.rotateRight(upper_output,1);

                long final_shifted=shifted_up_upper;

                // combine them with the unchanged lower bits

                long lower=bitval-1;

                bits=final_shifted |  (bits & lower);

                // Now take care of next:

                if(next!=null)
                {
                    // The shift leaves bit 63 empty; it is filled from next's bit 0, and next then
                    // shifts itself down.
                    if(next.get(0))
                        
                        set(63);

                    next.removeBit(0);
                }

                return bitval0;
            }
        }
    }
