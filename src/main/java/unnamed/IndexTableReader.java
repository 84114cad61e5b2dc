package unnamed;

import java.nio.ByteBuffer;

    public final class IndexTableReader
    {
        public int[] indices;
        
        public int index;

        /**
         * Reads a count, then one value per entry from the buffer's current position. The array
         * size comes from maxCount, not from the count read here.
         */
        public IndexTableReader(ListingResponseReader ar,ByteBuffer byteBuffer)
        {
            indices=new int[ar.maxCount];

            // entries are either 32-bit or unsigned 16-bit values
            if(GameLauncher.settings.wideIds)
                index=byteBuffer.getInt();
            else
                index=(int)((short)(byteBuffer.getShort()) & 0xffff);

            for(int i=0;i<indices.length;i++)
                if(GameLauncher.settings.wideIds)
                    indices[i]=byteBuffer.getInt();
                else
                    indices[i]=(int)((short)(byteBuffer.getShort()) & 0xffff);
        }
    }
