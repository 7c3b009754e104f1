package com.game.board.search;

import com.pika.onet.connect.saga.R;

/** Resource ids of the board cells and of the tile drawables. */
public final class TileLayout 
{
  // drawable id per tile type, none for index 0
  public static int[] tileDrawables = 
  {
      0, R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
      R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9,
      R.drawable.a10, R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14,
      R.drawable.a15, R.drawable.a16, R.drawable.a17, R.drawable.a18, R.drawable.a19,
      R.drawable.a20, R.drawable.a21, R.drawable.a22, R.drawable.a23, R.drawable.a24,
      R.drawable.a25, R.drawable.a26, R.drawable.a27, R.drawable.a28, R.drawable.a29,
      R.drawable.a30, R.drawable.a31, R.drawable.a32, R.drawable.a33, R.drawable.a34
  };
  
  // item layout id
  public static int[][] tileIds = { 
	  { R.id.play0000, R.id.play0001, R.id.play0002, R.id.play0003, R.id.play0004, R.id.play0005, R.id.play0006, R.id.play0007, R.id.play0008, R.id.play0009, R.id.play0010, R.id.play0011, R.id.play0012, R.id.play0013, R.id.play0014, R.id.play0015, R.id.play0016, R.id.play0017 },
	  { R.id.play0100, R.id.play0101, R.id.play0102, R.id.play0103, R.id.play0104, R.id.play0105, R.id.play0106, R.id.play0107, R.id.play0108, R.id.play0109, R.id.play0110, R.id.play0111, R.id.play0112, R.id.play0113, R.id.play0114, R.id.play0115, R.id.play0116, R.id.play0117 },
	  { R.id.play0200, R.id.play0201, R.id.play0202, R.id.play0203, R.id.play0204, R.id.play0205, R.id.play0206, R.id.play0207, R.id.play0208, R.id.play0209, R.id.play0210, R.id.play0211, R.id.play0212, R.id.play0213, R.id.play0214, R.id.play0215, R.id.play0216, R.id.play0217 },
	  { R.id.play0300, R.id.play0301, R.id.play0302, R.id.play0303, R.id.play0304, R.id.play0305, R.id.play0306, R.id.play0307, R.id.play0308, R.id.play0309, R.id.play0310, R.id.play0311, R.id.play0312, R.id.play0313, R.id.play0314, R.id.play0315, R.id.play0316, R.id.play0317 },
	  { R.id.play0400, R.id.play0401, R.id.play0402, R.id.play0403, R.id.play0404, R.id.play0405, R.id.play0406, R.id.play0407, R.id.play0408, R.id.play0409, R.id.play0410, R.id.play0411, R.id.play0412, R.id.play0413, R.id.play0414, R.id.play0415, R.id.play0416, R.id.play0417 },
	  { R.id.play0500, R.id.play0501, R.id.play0502, R.id.play0503, R.id.play0504, R.id.play0505, R.id.play0506, R.id.play0507, R.id.play0508, R.id.play0509, R.id.play0510, R.id.play0511, R.id.play0512, R.id.play0513, R.id.play0514, R.id.play0515, R.id.play0516, R.id.play0517 },
	  { R.id.play0600, R.id.play0601, R.id.play0602, R.id.play0603, R.id.play0604, R.id.play0605, R.id.play0606, R.id.play0607, R.id.play0608, R.id.play0609, R.id.play0610, R.id.play0611, R.id.play0612, R.id.play0613, R.id.play0614, R.id.play0615, R.id.play0616, R.id.play0617 },
	  { R.id.play0700, R.id.play0701, R.id.play0702, R.id.play0703, R.id.play0704, R.id.play0705, R.id.play0706, R.id.play0707, R.id.play0708, R.id.play0709, R.id.play0710, R.id.play0711, R.id.play0712, R.id.play0713, R.id.play0714, R.id.play0715, R.id.play0716, R.id.play0717 },
	  { R.id.play0800, R.id.play0801, R.id.play0802, R.id.play0803, R.id.play0804, R.id.play0805, R.id.play0806, R.id.play0807, R.id.play0808, R.id.play0809, R.id.play0810, R.id.play0811, R.id.play0812, R.id.play0813, R.id.play0814, R.id.play0815, R.id.play0816, R.id.play0817 },
	  { R.id.play0900, R.id.play0901, R.id.play0902, R.id.play0903, R.id.play0904, R.id.play0905, R.id.play0906, R.id.play0907, R.id.play0908, R.id.play0909, R.id.play0910, R.id.play0911, R.id.play0912, R.id.play0913, R.id.play0914, R.id.play0915, R.id.play0916, R.id.play0917 },
	  { R.id.play1000, R.id.play1001, R.id.play1002, R.id.play1003, R.id.play1004, R.id.play1005, R.id.play1006, R.id.play1007, R.id.play1008, R.id.play1009, R.id.play1010, R.id.play1011, R.id.play1012, R.id.play1013, R.id.play1014, R.id.play1015, R.id.play1016, R.id.play1017 },
	  { R.id.play1100, R.id.play1101, R.id.play1102, R.id.play1103, R.id.play1104, R.id.play1105, R.id.play1106, R.id.play1107, R.id.play1108, R.id.play1109, R.id.play1110, R.id.play1111, R.id.play1112, R.id.play1113, R.id.play1114, R.id.play1115, R.id.play1116, R.id.play1117 },
	  { R.id.play1200, R.id.play1201, R.id.play1202, R.id.play1203, R.id.play1204, R.id.play1205, R.id.play1206, R.id.play1207, R.id.play1208, R.id.play1209, R.id.play1210, R.id.play1211, R.id.play1212, R.id.play1213, R.id.play1214, R.id.play1215, R.id.play1216, R.id.play1217 }
  };
}
