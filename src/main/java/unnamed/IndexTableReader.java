package unnamed;

import java.nio.ByteBuffer;

    public final class IndexTableReader
    {
        public int[] indices;
        
        public int count;

        /**
         * Reads a count, then one value per entry from the buffer's current position. The array
         * size comes from entryCount, not from the count read here.
         */
        public IndexTableReader(ListingResponseReader ar,ByteBuffer byteBuffer)
        {
            indices=new int[ar.entryCount];

            // entries are either 32-bit or unsigned 16-bit values
            if(GameLauncher.settings.wideIds)
                count=byteBuffer.getInt();
            else
                count=(int)((short)(byteBuffer.getShort()) & 0xffff);

            for(int i=0;i<indices.length;i++)
                if(GameLauncher.settings.wideIds)
                    indices[i]=byteBuffer.getInt();
                else
                    indices[i]=(int)((short)(byteBuffer.getShort()) & 0xffff);
        }
    }
