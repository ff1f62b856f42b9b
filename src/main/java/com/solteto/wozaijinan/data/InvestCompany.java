package com.solteto.wozaijinan.data;

public class InvestCompany {

}
