/*
 * Groups lists of Head, Stock, Position, DelNote, ErpHeads, HeadLinkErpHeads and
 * Documents_Stock_link records into one serializable payload; no list is created here, so each
 * stays null until assigned.
 */
package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;
import java.util.List;

public class Document implements Serializable {
            public  List<Head>              Head;
            public  List<Stock>             Stock;
            public  List<Position>          Position;
            public  List<DelNote>           DelNote;

            public  List<ErpHeads>          ErpHeads;
            public  List<HeadLinkErpHeads>  HeadLinkErpHeads;

            public  List<Documents_Stock_link> Documents_Stock_link;
}
