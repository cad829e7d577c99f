package com.wellebex.winner.application.hsactivity.base.activity;
