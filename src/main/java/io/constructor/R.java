package io.constructor;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
  }

  public static final class animator {
    private animator() {}
  }

  public static final class attr {
    private attr() {}
  }

  public static final class bool {
    private bool() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    public static final int resourceIdA = 2131362813;

    public static final int resourceIdB = 2131362814;

    public static final int resourceIdC = 2131362815;

    public static final int resourceIdD = 2131362816;

    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class interpolator {
    private interpolator() {}
  }

  public static final class layout {
    public static final int layoutA = 2131558499;

    public static final int layoutB = 2131558503;

    private layout() {}
  }

  public static final class mipmap {
    private mipmap() {}
  }

  public static final class string {
    public static final int stringA = 2131886580;

    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] attributeIdsAll = new int[] {
        2130968663,
        2130968671,
        2130968672,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130968929,
        2130968930,
        2130968980,
        2130969015,
        2130969017,
        2130969052,
        2130969191,
        2130969199,
        2130969207,
        2130969208,
        2130969216,
        2130969237,
        2130969268,
        2130969400,
        2130969543,
        2130969614,
        2130969634,
        2130969635,
        2130969809,
        2130969813,
        2130969980,
        2130969994
    };

    public static final int[] attributeIdsAndroidA = new int[] {
        16842931
    };

    public static final int[] attributeIdsAndroidB = new int[] {
        16843071
    };

    public static final int[] attributeIdsEmpty = new int[] {
    };

    public static final int[] attributeIdsE2 = new int[] {
        2130968663,
        2130968671,
        2130968834,
        2130969191,
        2130969813,
        2130969994
    };

    public static final int[] attributeIdsF2 = new int[] {
        2130969086,
        2130969246
    };

    public static final int[] attributeIdsG2 = new int[] {
        16842994,
        2130968745,
        2130968748,
        2130969387,
        2130969388,
        2130969538,
        2130969728,
        2130969747
    };

    public static final int[] attributeIdsH2 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] attributeIdsI2 = new int[] {
        16842960,
        16843161
    };

    public static final int[] attributeIdsJ2 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    public static final int[] attributeIdsK2 = new int[] {
        16843033,
        2130969772,
        2130969977,
        2130969978
    };

    public static final int[] attributeIdsL2 = new int[] {
        16843074,
        2130969970,
        2130969971,
        2130969972
    };

    public static final int[] attributeIdsM2 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    public static final int[] attributeIdsN2 = new int[] {
        16842804,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969056,
        2130969127,
        2130969163,
        2130969172,
        2130969299,
        2130969380,
        2130969868,
        2130969938
    };

    public static final int[] attributeIdsO2 = new int[] {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968617,
        2130968623,
        2130968624,
        2130968625,
        2130968626,
        2130968653,
        2130968717,
        2130968737,
        2130968738,
        2130968739,
        2130968740,
        2130968741,
        2130968751,
        2130968752,
        2130968780,
        2130968791,
        2130968847,
        2130968848,
        2130968849,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968882,
        2130968884,
        2130968906,
        2130968945,
        2130969006,
        2130969011,
        2130969012,
        2130969019,
        2130969024,
        2130969043,
        2130969044,
        2130969048,
        2130969049,
        2130969051,
        2130969207,
        2130969230,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969575,
        2130969576,
        2130969577,
        2130969613,
        2130969615,
        2130969644,
        2130969646,
        2130969647,
        2130969648,
        2130969686,
        2130969696,
        2130969698,
        2130969699,
        2130969759,
        2130969760,
        2130969827,
        2130969903,
        2130969905,
        2130969906,
        2130969907,
        2130969909,
        2130969910,
        2130969911,
        2130969912,
        2130969926,
        2130969927,
        2130969998,
        2130969999,
        2130970001,
        2130970002,
        2130970058,
        2130970079,
        2130970080,
        2130970081,
        2130970082,
        2130970083,
        2130970084,
        2130970085,
        2130970086,
        2130970087,
        2130970088
    };

    public static final int[] attributeIdsP2 = new int[] {
        2130968631
    };

    public static final int[] attributeIdsQ2 = new int[] {
        16843071,
        16843072,
        2130968755,
        2130968756,
        2130968757,
        2130968759,
        2130968760,
        2130968761,
        2130968932,
        2130968933,
        2130968935,
        2130968936,
        2130968938
    };

    public static final int[] attributeIdsR2 = new int[] {
        16843173,
        16843551,
        16844359,
        2130968632,
        2130969293
    };

    public static final int[] attributeIdsS2 = new int[] {
        16843015,
        2130968742,
        2130968753,
        2130968754
    };

    public static final int[] attributeIdsT2 = new int[] {
        2130969292,
        2130969795
    };

    public static final int[] attributeIdsU2 = new int[] {
        16842931,
        2130969306,
        2130969307,
        2130969308,
        2130969357,
        2130969367,
        2130969368
    };

    public static final int[] attributeIdsV2 = new int[] {
        2130968648,
        2130968649,
        2130968693,
        2130968846,
        2130969034,
        2130969179,
        2130969758,
        2130969951
    };

    public static final int[] attributeIdsW2 = new int[] {
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170
    };

    public static final int[] attributeIdsX2 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969162,
        2130969171,
        2130969172,
        2130969173,
        2130970034
    };

    public static final int[] attributeIdsY2 = new int[] {
        16842755,
        16842960,
        16842961
    };

    public static final int[] attributeIdsZ2 = new int[] {
        16842755,
        16842961
    };

    public static final int[] attributeIdsA = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] attributeIdsB = new int[] {
        16843173,
        16844052
    };

    public static final int[] attributeIdsC = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969017,
        2130969022,
        2130969471,
        2130969722
    };

    public static final int[] attributeIdsD = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] attributeIdsE = new int[] {
        16843436,
        16843437
    };

    public static final int[] attributeIdsF = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public static final int[] attributeIdsG = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968633,
        2130968924,
        2130969223,
        2130969224,
        2130969553,
        2130969720,
        2130970004
    };

    public static final int[] attributeIdsH = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969631,
        2130969802
    };

    public static final int[] attributeIdsI = new int[] {
        16843126,
        16843465,
        2130969564
    };

    public static final int[] attributeIdsJ = new int[] {
        2130969784
    };

    public static final int[] attributeIdsK = new int[] {
        2130969566,
        2130969573
    };

    public static final int[] attributeIdsL = new int[] {
        16842948,
        16842987,
        16842993,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969305,
        2130969662,
        2130969757,
        2130969773
    };

    public static final int[] attributeIdsM = new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968639,
        2130968640,
        2130968654,
        2130968662,
        2130968673,
        2130968827,
        2130968911,
        2130968996,
        2130969181,
        2130969189,
        2130969198,
        2130969225,
        2130969302,
        2130969640,
        2130969641,
        2130969682,
        2130969683,
        2130969685,
        2130969807,
        2130969817,
        2130970046,
        2130970064
    };

    public static final int[] attributeIdsN = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969614
    };

    public static final int[] attributeIdsO = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] attributeIdsP = new int[] {
        16843161
    };

    public static final int[] attributeIdsQ = new int[] {
        16843044,
        16843045,
        16843074,
        2130969727,
        2130969766,
        2130969823,
        2130969824,
        2130969828,
        2130969962,
        2130969963,
        2130969964,
        2130970010,
        2130970022,
        2130970023
    };

    public static final int[] attributeIdsR = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969163,
        2130969172,
        2130969868,
        2130969938
    };

    public static final int[] attributeIdsS = new int[] {
        16842927,
        16843072,
        2130968743,
        2130968835,
        2130968836,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130968929,
        2130968930,
        2130969400,
        2130969402,
        2130969460,
        2130969472,
        2130969540,
        2130969541,
        2130969614,
        2130969809,
        2130969811,
        2130969812,
        2130969980,
        2130969984,
        2130969985,
        2130969986,
        2130969987,
        2130969988,
        2130969989,
        2130969991,
        2130969992
    };

    public static final int[] attributeIdsT = new int[] {
        16842752,
        16842970,
        2130969568,
        2130969571,
        2130969950
    };

    public static final int[] attributeIdsU = new int[] {
        16842964,
        2130968673,
        2130968674
    };

    public static final int[] attributeIdsV = new int[] {
        16842960,
        16842994,
        16842995
    };

    private styleable() {}
  }
}
